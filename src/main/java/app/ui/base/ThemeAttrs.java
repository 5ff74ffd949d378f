/*
 * Holds static int arrays of attribute resource ids, one per widget kind such as buttons, cards,
 * menus, sliders and toolbars. Two of the arrays are taken from R.styleable, not listed inline.
 * These arrays are meant to be used as styleable attribute sets, where code reads each attribute
 * by its position in the array.
 */
package app.ui.base;

public final class ThemeAttrs {
    /**
     * If an array is passed to obtainStyledAttributes, each index in the returned TypedArray
     * matches a position here, so reordering or inserting entries shifts every later index.
     */
    public static final int[] buttonAttrs = new int[]{2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618};
    public static final int[] cardAttrs = new int[]{2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130969076};
    public static final int[] dividerAttrs = new int[]{2130968714, 2130968721, 2130969062, 2130969639};
    public static final int[] menuAttrs = new int[]{2130969354, 2130969538, 2130969539};
    public static final int[] progressAttrs = new int[]{2130968772, 2130968946, 2130968947};
    public static final int[] radioAttrs = new int[]{2130969017, 2130969018, 2130969019, 2130969020, 2130969021};
    /**
     * One-element arrays such as this one still have to be arrays, because styleable lookups take
     * an int array.
     */
    public static final int[] sliderAttrs = new int[]{2130969022};
    public static final int[] spinnerAttrs = new int[]{2130968640, 2130969052, 2130969059, 2130969698};
    public static final int[] switchAttrs = new int[]{2130969078, 2130969212};
    public static final int[] tabAttrs = new int[]{2130969211};
    public static final int[] textAttrs = new int[]{2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296};
    /**
     * This field and the next hold the same array objects as the R.styleable fields, so their
     * contents come from there.
     */
    public static final int[] ActionResultLayout = com.orange.myorange.ocd.R.styleable.ActionResultLayout;
    public static final int[] Gauge = com.orange.myorange.ocd.R.styleable.Gauge;
    public static final int[] toolbarAttrs = new int[]{2130969330, 2130969331, 2130969332, 2130969333};
}
