// Stand-in for the ads SDK's banner mediation adapter (not served here): a type only.
package com.google.ads.mediation;

public class AbstractAdViewAdapter {
}
