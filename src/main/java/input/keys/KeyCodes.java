/*
 * Holds a fixed set of key identifiers computed once, when the class is initialized, and a helper
 * that compares two of them. The static block calls com.bumptech.glide.d_2.a for single numbers
 * and KeyBatch.create for groups of five, in a fixed order, keeping fifteen of the long results in
 * named fields and discarding the rest. NONE is the only int field and is set to 0 directly rather
 * than through those calls.
 */
package input.keys;

import keyset.KeyBatch;

/**
 * Abstract and holds only static members, so it carries no per-instance state.
 */
public abstract class KeyCodes {

    /**
     * The only int constant; wherever it is passed to sameId it is widened to long.
     */
    public static final int NONE;
    /**
     * Each long field is final and assigned exactly once in the static block, so its value is the
     * result of the call made for it there.
     */
    public static final long BACK;
    public static final long NAVIGATE_PREVIOUS;
    public static final long NAVIGATE_NEXT;
    public static final long DIRECTION_UP;
    public static final long DIRECTION_DOWN;
    public static final long DIRECTION_LEFT;
    public static final long DIRECTION_RIGHT;
    public static final long DIRECTION_CENTER;
    public static final long TAB;
    public static final long SPACE;
    public static final long ENTER;
    public static final long ESCAPE;
    public static final long PAGE_UP;
    public static final long PAGE_DOWN;
    public static final long NUMPAD_ENTER;

    // Only some of the created keys are kept; the other results are discarded.
    static {
        // Every final field must be assigned before this block ends; the calls run top to bottom,
        // once, the first time the class is initialized.
        NONE = 0;
        // Calls whose results are dropped still execute, so deleting or reordering them changes
        // what runs during initialization even though no field depends on them.
        com.bumptech.glide.d_2.a(0);
        com.bumptech.glide.d_2.a(1);
        com.bumptech.glide.d_2.a(2);
        com.bumptech.glide.d_2.a(3);
        BACK = com.bumptech.glide.d_2.a(4);
        com.bumptech.glide.d_2.a(259);
        NAVIGATE_PREVIOUS = com.bumptech.glide.d_2.a(260);
        NAVIGATE_NEXT = com.bumptech.glide.d_2.a(261);
        // KeyBatch.create takes five numbers per call, and its result is never stored in this
        // class.
        KeyBatch.create(262, 263, 280, 281, 282);
        com.bumptech.glide.d_2.a(283);
        com.bumptech.glide.d_2.a(5);
        com.bumptech.glide.d_2.a(6);
        DIRECTION_UP = com.bumptech.glide.d_2.a(19);
        DIRECTION_DOWN = com.bumptech.glide.d_2.a(20);
        DIRECTION_LEFT = com.bumptech.glide.d_2.a(21);
        DIRECTION_RIGHT = com.bumptech.glide.d_2.a(22);
        DIRECTION_CENTER = com.bumptech.glide.d_2.a(23);
        KeyBatch.create(268, 269, 270, 271, 24);
        KeyBatch.create(25, 26, 27, 28, 7);
        KeyBatch.create(8, 9, 10, 11, 12);
        KeyBatch.create(13, 14, 15, 16, 81);
        KeyBatch.create(69, 17, 70, 18, 29);
        KeyBatch.create(30, 31, 32, 33, 34);
        KeyBatch.create(35, 36, 37, 38, 39);
        KeyBatch.create(40, 41, 42, 43, 44);
        KeyBatch.create(45, 46, 47, 48, 49);
        KeyBatch.create(50, 51, 52, 53, 54);
        KeyBatch.create(55, 56, 57, 58, 59);
        com.bumptech.glide.d_2.a(60);
        TAB = com.bumptech.glide.d_2.a(61);
        SPACE = com.bumptech.glide.d_2.a(62);
        com.bumptech.glide.d_2.a(63);
        com.bumptech.glide.d_2.a(64);
        com.bumptech.glide.d_2.a(65);
        ENTER = com.bumptech.glide.d_2.a(66);
        com.bumptech.glide.d_2.a(67);
        com.bumptech.glide.d_2.a(112);
        ESCAPE = com.bumptech.glide.d_2.a(111);
        KeyBatch.create(113, 114, 115, 116, 117);
        KeyBatch.create(118, 119, 120, 121, 122);
        KeyBatch.create(123, 124, 277, 278, 279);
        KeyBatch.create(68, 71, 72, 76, 73);
        KeyBatch.create(74, 75, 77, 78, 79);
        com.bumptech.glide.d_2.a(80);
        com.bumptech.glide.d_2.a(82);
        com.bumptech.glide.d_2.a(83);
        com.bumptech.glide.d_2.a(84);
        PAGE_UP = com.bumptech.glide.d_2.a(92);
        PAGE_DOWN = com.bumptech.glide.d_2.a(93);
        KeyBatch.create(94, 95, 96, 97, 98);
        KeyBatch.create(99, 100, 101, 102, 103);
        KeyBatch.create(104, 105, 106, 107, 108);
        KeyBatch.create(109, 110, 188, 189, 190);
        KeyBatch.create(191, 192, 193, 194, 195);
        KeyBatch.create(196, 197, 198, 199, 200);
        KeyBatch.create(201, 202, 203, 125, 131);
        KeyBatch.create(132, 133, 134, 135, 136);
        KeyBatch.create(137, 138, 139, 140, 141);
        KeyBatch.create(142, 143, 144, 145, 146);
        KeyBatch.create(147, 148, 149, 150, 151);
        KeyBatch.create(152, 153, 154, 155, 156);
        com.bumptech.glide.d_2.a(157);
        com.bumptech.glide.d_2.a(158);
        com.bumptech.glide.d_2.a(159);
        // NUMPAD_ENTER is the last field set; no call after it keeps a result.
        NUMPAD_ENTER = com.bumptech.glide.d_2.a(160);
        KeyBatch.create(161, 162, 163, 126, 127);
        KeyBatch.create(85, 86, 130, 87, 88);
        KeyBatch.create(89, 90, 128, 222, 129);
        KeyBatch.create(226, 272, 273, 274, 275);
        KeyBatch.create(91, 164, 165, 166, 167);
        KeyBatch.create(168, 169, 170, 171, 172);
        KeyBatch.create(173, 174, 175, 176, 177);
        KeyBatch.create(178, 179, 180, 181, 182);
        KeyBatch.create(183, 184, 185, 186, 187);
        KeyBatch.create(204, 205, 206, 207, 208);
        KeyBatch.create(209, 210, 211, 212, 213);
        KeyBatch.create(214, 215, 216, 217, 218);
        KeyBatch.create(219, 220, 221, 223, 224);
        KeyBatch.create(276, 225, 229, 230, 231);
        KeyBatch.create(232, 233, 234, 235, 236);
        KeyBatch.create(237, 238, 239, 240, 241);
        KeyBatch.create(242, 243, 244, 245, 246);
        KeyBatch.create(247, 248, 249, 250, 251);
        KeyBatch.create(252, 253, 254, 255, 256);
        KeyBatch.create(257, 258, 264, 265, 266);
        KeyBatch.create(267, 284, 285, 286, 287);
        com.bumptech.glide.d_2.a(288);
    }

    /**
     * Two identifiers match only when their long values are equal, with no masking or
     * normalization; sameId(ENTER, ENTER) is true, and sameId(ENTER, SPACE) is true only if both
     * calls returned the same long.
     */
    public static final boolean sameId(
            long a,
            long b
    ) {
        return a == b;
    }

}
