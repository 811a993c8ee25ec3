/*
 * Robolectric tests of AlphanumericInputFilter's modes, typed into a real EditText: modes 0 and 1
 * keep the allowed characters and drop the rest, while mode 2 keeps or rejects an insertion as a
 * whole.
 */
package app.music.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.widget.EditText;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlphanumericInputFilterTest {

    private static String typed(int mode, String text) {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setFilters(new InputFilter[] {new AlphanumericInputFilter(mode)});
        // Starting from "x" and appending means the filter sees an insertion after existing text,
        // which is why every expected string begins with x.
        edit.setText("x");
        edit.append(text);
        return edit.getText().toString();
    }

    @Test
    public void playlistNameKeepsLettersDigitsAndSpaces() {
        assertEquals("xMy list 2", typed(0, "My list 2"));
        // A null result tells the EditText to keep the source unchanged, here for text with no
        // disallowed characters.
        assertNull(new AlphanumericInputFilter(1).filter("abc 1", 0, 5, new SpannableStringBuilder(), 0, 0));
    }

    @Test
    public void strippingModesDropOnlyTheDisallowedCharacters() {
        assertEquals("xabc 1", typed(0, "ab-c 1"));
        assertEquals("xabc", typed(1, "a!b@c"));
    }

    @Test
    public void otherModesRejectTheWholeInsertion() {
        assertEquals("x", typed(2, "ab-c"));
        assertEquals("xab c", typed(2, "ab c"));
    }
}
