package my.app.mixoomy;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Empty subclass fixing TypeToken's type argument to ArrayList<String>.
 */
class PlaylistNamesType extends TypeToken<ArrayList<String>> {
}
