package my.app.mixoomy;

import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Empty subclass fixing a_2's type argument to ConcurrentSkipListMap<String, Integer>.
 */
class SearchCountMapType extends TypeToken<ConcurrentSkipListMap<String, Integer>> {
}
