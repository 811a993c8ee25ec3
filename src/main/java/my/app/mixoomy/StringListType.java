package my.app.mixoomy;

import a8.a_2;

import java.util.ArrayList;

/**
 * Empty subclass fixing a_2's type argument to ArrayList<String>.
 */
class StringListType extends a_2<ArrayList<String>> {
}
