package my.app.mixoomy;

import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Empty subclass fixing TypeToken's type argument to ConcurrentSkipListMap<String, Integer>.
 */
class SearchCountMapType extends TypeToken<ConcurrentSkipListMap<String, Integer>> {
}
