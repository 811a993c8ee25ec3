// Stand-in for an ads SDK extractor-constructor provider (not served here).
package com.google.android.gms.internal.ads;

import java.lang.reflect.Constructor;

public interface m_2 {
    Constructor<?> a_4() throws ClassNotFoundException, NoSuchMethodException;
}
