package app.music.ui;

import android.text.InputFilter;
import android.text.Spanned;

//Alphanumeric filter
public final class AlphanumericInputFilter implements InputFilter
{
    //Filter mode
    public final int mode;

    //Filter constructor
    public AlphanumericInputFilter(int mode)
    {
        //Sets mode
        this.mode = mode;
    }

    /**
     * Both modes allow only letters, digits and space characters. A deletion has start equal to
     * end, so nothing is checked and null lets it through.
     */
    @Override
    public CharSequence filter(CharSequence sequence, int start, int end, Spanned dest, int dStart, int dEnd)
    {
        // Modes 0 and 1 strip out disallowed characters; any other value rejects the whole
        // insertion, so "ab-c" adds nothing.
        switch (mode)
        {
            //Removes characters that are not letters, digits or spaces
            case 0:
            // Stripping keeps the allowed rest: pasting "ab-c 1" inserts "abc 1".
            case 1:
            {
                //Checks if all characters are allowed
                boolean allowed = true;
                //Creates new stringBuilder object
                StringBuilder builder = new StringBuilder();

                //Loops through each character
                for (int i = start; i < end; i++)
                {
                    //If character is a letter, digit or space
                    if (Character.isLetterOrDigit(sequence.charAt(i)) || Character.isSpaceChar(sequence.charAt(i)))
                    {
                        //Appends to string builder
                        builder.append(sequence.charAt(i));
                    }
                    //If character is not allowed
                    else
                    {
                        // Null keeps the original text and its spans; the stripped copy is
                        // returned only when something was removed.
                        allowed = false;
                    }
                }

                //Keeps input unchanged if all characters are allowed
                return allowed ? null : builder.toString();
            }
            //Rejects the whole input if it has a character that is not allowed
            default:
            {
                //Loops through each character
                for (int i = start; i < end; i++)
                {
                    //If character is not a letter or digit
                    if (!Character.isLetterOrDigit(sequence.charAt(i)) && !Character.isSpaceChar(sequence.charAt(i)))
                    {
                        //Character not allowed
                        return "";
                    }
                }
                //Allowed
                return null;
            }
        }
    }
}
