package my.app.mixoomy;

import a8.a_2;

import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Empty subclass fixing a_2's type argument to ConcurrentSkipListMap<String, Integer>.
 */
class PlayCountMapType extends a_2<ConcurrentSkipListMap<String, Integer>> {
}
