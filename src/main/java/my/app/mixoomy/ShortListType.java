package my.app.mixoomy;

import a8.a_2;

import java.util.ArrayList;

/**
 * Empty subclass fixing a_2's type argument to ArrayList<Short>.
 */
class ShortListType extends a_2<ArrayList<Short>> {
}
