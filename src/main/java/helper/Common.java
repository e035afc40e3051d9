package helper;

/** Values shared by the screens. */
public class Common {
    /** Position of the word shown in the detail panel; the back and next buttons move it. */
    public static int tmpPos;
}
