/*
 * Callbacks for a letter index: the selected letter and its touch state.
 */
package app.letter;

public interface LetterListener {
     void onLetterChanged(String letterName,int position,float diff);

     void onLetterTouching(boolean touching);
}
