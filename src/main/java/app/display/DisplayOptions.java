/*
 * Parses a message's sdk_options JSON into layout, overlay, animation and close-button settings,
 * and carries them across Android Parcels. The JSON constructor reads type and animation from the
 * root object and everything else from its window object. It converts seconds to milliseconds,
 * turns position names into Gravity flags and fits the size to the screen. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package app.display;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;

import com.dorbevex.android.internal.Configuration;

import app.util.AppUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class DisplayOptions implements Parcelable {

    /**
     * Both sizes stay 0 unless the size block applies, and they are also set back to 0 when the
     * requested size covers the whole screen.
     */
    public double sizeHorizontal = 0;
    public double sizeVertical = 0;
    public double ratio = 1;
    /**
     * Gravity flags, mapped from window.position names by the constructor.
     */
    public int position = Gravity.CENTER;
    public double entryDelay = 0;
    public String entryEffect = "fadein";
    public double exitDelay = 0;
    public String exitEffect = "fadeout";
    public DisplayType type = DisplayType.POPUP;
    /**
     * Defaults to 1; only a rounded corner sets it to 0, together with cornerRadius.
     */
    public int cornerType = 1;
    public int cornerRadius = 0;
    public String category = null;

    /**
     * color is an ARGB value built from the overlay, or 0 when absent or unparseable; the paddings
     * come from window.padding.
     */
    public int color=0 , paddingTop=0 , paddingBottom=0 , paddingLeft=0 , paddingRight=0;
    /**
     * Milliseconds; 0 means no timeout.
     */
    public long timeout = 0;

    public boolean hasCloseButton = true;
    /**
     * Milliseconds before the close button shows; closeButtonSize is set only by the Parcel
     * constructor.
     */
    public double closeButtonAppearTime = 0;
    public float closeButtonSize = 20;

    /**
     * Returns null when the input is null or has no sdk_options key.
     */
    public static DisplayOptions fromJson(JSONObject jsonObject) {
        return jsonObject != null && jsonObject.has("sdk_options") ? new DisplayOptions(jsonObject.optJSONObject("sdk_options")) : null;
    }

    public DisplayOptions(JSONObject jsonObject) {
        JSONObject window = jsonObject.optJSONObject("window");

        // Without a window object every field keeps its default, type and animation included,
        // since they are read after this return.
        if (window == null) return;

        JSONObject overlay= window.optJSONObject("overlay");

        if (overlay!=null){
            // The opacity, with its percent sign removed, is parsed as an int key into
            // AppUtils.opacityHexValues, and the entry found there replaces the color's first
            // character. For "50%" and "#FF0000" the key is 50 and the result parses "#", then
            // that entry, then "FF0000".
            String opacity = overlay.optString("opacity","00");
            String color = overlay.optString("color", "transparent");
            int colorFinal=0;
            try {
                int value= Integer.parseInt(opacity.replace("%",""));
                HashMap<Integer,String> opacityHexFinalval = (HashMap<Integer, String>) AppUtils.opacityHexValues();
                colorFinal= Color.parseColor("#"+opacityHexFinalval.get(value)+color.substring(1));

            } catch (Exception e) {
                // Any failure, such as non-numeric opacity, a key missing from the table, or the
                // default "transparent" color, leaves color at 0.
                e.printStackTrace();
                colorFinal=0;

            }
            this.color=colorFinal;
        }

        // Each padding side that is missing defaults to 0.
        JSONObject padding =window.optJSONObject("padding");
        if(padding!=null){
            this.paddingBottom= padding.optInt("bottom",0);
            this.paddingTop= padding.optInt("top",0);
            this.paddingLeft= padding.optInt("left",0);
            this.paddingRight= padding.optInt("right",0);

        }

        // display type
        String displayType = jsonObject.optString("type");

        // Type names match ignoring case; an empty or unknown type falls back to POPUP.
        if (DisplayType.BANNER.name().equalsIgnoreCase(displayType)) {
            this.type = DisplayType.BANNER;
        } else if (DisplayType.FULLSCREEN.name().equalsIgnoreCase(displayType)) {
            this.type = DisplayType.FULLSCREEN;
        } else if (DisplayType.EMBEDDED.name().equalsIgnoreCase(displayType)) {
            this.type = DisplayType.EMBEDDED;
        } else {
            this.type = DisplayType.POPUP;
        }

        //display time

        String timeoutRaw = window.optString("timeout");

        // For a missing key optString returns an empty string, not null, so that case goes to the
        // else branch and optInt gives 0. A value of 5 becomes 5000 ms, and "none" in any case
        // means no timeout.
        if (timeoutRaw==null || timeoutRaw.equalsIgnoreCase("none")){
            this.timeout = 0;
        }else {
            long secondsFromMillis= 1000L;
            this.timeout=( secondsFromMillis * window.optInt("timeout",0));
        }

        // position

        int positionFinal = Gravity.CENTER;
        String positionString = window.optString("position", "center");

        // Unknown names keep CENTER. centerTop sets only CENTER_HORIZONTAL; left positions use
        // START and right positions use RIGHT.
        if (positionString==null || positionString.trim().length()==0 ||positionString.equalsIgnoreCase("center")){
            positionFinal = Gravity.CENTER;
        }else if (positionString.equalsIgnoreCase("centerTop")) {
            positionFinal = Gravity.CENTER_HORIZONTAL;
        } else if (positionString.equalsIgnoreCase("centerBottom")) {
            positionFinal = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        } else if (positionString.equalsIgnoreCase("topLeft")) {
            positionFinal = Gravity.START | Gravity.TOP;
        } else if (positionString.equalsIgnoreCase("topRight")) {
            positionFinal = Gravity.RIGHT | Gravity.TOP;
        } else if (positionString.equalsIgnoreCase("bottomLeft")) {
            positionFinal = Gravity.START | Gravity.BOTTOM;
        } else if (positionString.equalsIgnoreCase("bottomRight")) {
            positionFinal = Gravity.RIGHT | Gravity.BOTTOM;
        } else if (positionString.equalsIgnoreCase("centerLeft")) {
            positionFinal = Gravity.START | Gravity.CENTER_VERTICAL;
        } else if (positionString.equalsIgnoreCase("centerRight")) {
            positionFinal = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        }
        this.position = positionFinal;


        // size
        JSONObject sizeObj = window.optJSONObject("size");
        if (sizeObj!=null){

            // Sizes are read as ints, so fractions are cut off, and both must exceed 0.1, that is
            // be at least 1, before any size or ratio is applied.
            double sHorizontal = sizeObj.optInt("horizontal",0);
            double sVertical = sizeObj.optInt("vertical",0);

            if(sHorizontal>0.1 && sVertical>0.1){
                double ratioLocal = window.optDouble("ratio",1);
                this.ratio= ratioLocal;
                int[] screenSize= Configuration.getScreenSize();
                int screenWidth= screenSize[0];
                int screenHeight= screenSize[1];
                // On a 1080 by 1920 screen: 1080 by 1920 or larger in both axes gives 0 by 0; 800
                // by 2000 with ratio 0.5 gives 960 by 1920; 1200 by 500 with ratio 1 gives 1080 by
                // 120, the width overflow times ratio; 600 by 800 stays as it is.
                double topAreaDifference= sVertical - (double)screenHeight;
                double horizontalAreaDifference= sHorizontal - (double)screenWidth;
                if(topAreaDifference >= 0d && horizontalAreaDifference >= 0d){
                    this.sizeHorizontal = 0;
                    this.sizeVertical = 0;
                }else if (topAreaDifference > 0d) {
                    this.sizeHorizontal = (double)screenHeight * ratioLocal;
                    this.sizeVertical = (double)screenHeight;
                }else if (horizontalAreaDifference > 0d) {
                    this.sizeHorizontal = (double)screenWidth;
                    this.sizeVertical = horizontalAreaDifference * ratioLocal;
                }else {
                    this.sizeHorizontal = sHorizontal;
                    this.sizeVertical = sVertical;
                }
            }


        }



        //category
        this.category= window.optString("category", null);

        //Close Button

        JSONObject closeButtonObj= window.optJSONObject("close_button");
        if(closeButtonObj!=null) {
            // A numeric appear_timeout is in seconds, so 3 gives 3000 ms; zero or negative keeps
            // the button with no delay. The string "never", trimmed and in any case, hides the
            // button, and any other type or string keeps the defaults.
            Object appearTimeout= closeButtonObj.opt("appear_timeout");
            if (appearTimeout instanceof  Integer || appearTimeout instanceof  Double) {
                double myAppearTimeOut=0;
                try {
                    myAppearTimeOut= AppUtils.toDouble(appearTimeout);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                if (myAppearTimeOut<=0){
                    this.hasCloseButton=true;;
                }else if (myAppearTimeOut>0 ) {
                    this.hasCloseButton=true;
                    this.closeButtonAppearTime= (myAppearTimeOut*1000); // seconds to millis
                }
            }else if (appearTimeout instanceof  String) {
                if ("never".equals(((String) appearTimeout).trim().toLowerCase())) {
                    this.hasCloseButton=false;
                }
            }
        }

        //Corner type
        JSONObject cornerObj= window.optJSONObject("corner");
        if (cornerObj!=null){
            // Only a rounded type changes the corner, reading a radius that defaults to 0; any
            // other type keeps cornerType 1.
            if (cornerObj.optString("type","normal").equalsIgnoreCase("rounded")) {
                this.cornerType=0;
                this.cornerRadius= cornerObj.optInt("radius",0);
            }

        }

        // Animation sits at the root, next to window; a missing entry or exit object, or field,
        // keeps the fadein and fadeout defaults with zero delay.
        JSONObject animation = jsonObject.optJSONObject("animation");
        if (animation != null) {
            JSONObject entry = animation.optJSONObject("entry");
            if (entry != null) {
                this.entryDelay = entry.optDouble("delay", 0);
                this.entryEffect = entry.optString("effect", "fadein");
            }

            JSONObject exit = animation.optJSONObject("exit");
            if (exit != null) {
                this.exitDelay = exit.optDouble("delay", 0);
                this.exitEffect = exit.optString("effect", "fadeout");
            }
        }
    }

    /**
     * Leaves every field at its declared default.
     */
    public DisplayOptions() {
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a subclass instance never equals this class.
        if (o == null || DisplayOptions.class != o.getClass()) return false;

        DisplayOptions that = (DisplayOptions) o;

        // Double.compare treats NaN as equal to itself and tells 0.0 from -0.0, unlike ==.
        // closeButtonSize is never compared, so it plays no part in equality.
        if (Double.compare(that.sizeHorizontal, sizeHorizontal) != 0) return false;
        if (Double.compare(that.sizeVertical, sizeVertical) != 0) return false;
        if (Double.compare(that.ratio, ratio) != 0) return false;
        if (position != that.position) return false;
        if (Double.compare(that.entryDelay, entryDelay) != 0) return false;
        if (Double.compare(that.exitDelay, exitDelay) != 0) return false;
        if (cornerType != that.cornerType) return false;
        if (cornerRadius != that.cornerRadius) return false;
        if (color != that.color) return false;
        if (paddingTop != that.paddingTop) return false;
        if (paddingBottom != that.paddingBottom) return false;
        if (paddingLeft != that.paddingLeft) return false;
        if (paddingRight != that.paddingRight) return false;
        if (timeout != that.timeout) return false;
        if (hasCloseButton != that.hasCloseButton) return false;
        if (closeButtonAppearTime != that.closeButtonAppearTime) return false;
        if (entryEffect != null ? !entryEffect.equals(that.entryEffect) : that.entryEffect != null)
            return false;
        if (exitEffect != null ? !exitEffect.equals(that.exitEffect) : that.exitEffect != null)
            return false;
        if (type != that.type) return false;
        return category != null ? category.equals(that.category) : that.category == null;
    }

    @Override
    public int hashCode() {
        // Combines the fields that equals compares, except closeButtonAppearTime, in the usual
        // multiply-by-31 way, so equal objects hash equally.
        int result = Double.valueOf(sizeHorizontal).hashCode();
        result = 31 * result + Double.valueOf(sizeVertical).hashCode();
        result = 31 * result + Double.valueOf(ratio).hashCode();
        result = 31 * result + position;
        result = 31 * result + Double.valueOf(entryDelay).hashCode();
        result = 31 * result + Double.valueOf(exitDelay).hashCode();
        result = 31 * result + cornerType;
        result = 31 * result + cornerRadius;
        result = 31 * result + color;
        result = 31 * result + paddingTop;
        result = 31 * result + paddingBottom;
        result = 31 * result + paddingLeft;
        result = 31 * result + paddingRight;
        // Folds the long timeout into an int by XORing its high and low 32 bits.
        result = 31 * result + (int) (timeout ^ (timeout >>> 32));
        result = 31 * result + (hasCloseButton ? 1 : 0);
        result = 31 * result + (entryEffect != null ? entryEffect.hashCode() : 0);
        result = 31 * result + (exitEffect != null ? exitEffect.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (category != null ? category.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists every field except closeButtonSize.
        return "DisplayOption{" +
                "category='" + category + '\'' +
                ", sizeHorizontal=" + sizeHorizontal +
                ", sizeVertical=" + sizeVertical +
                ", ratio=" + ratio +
                ", position=" + position +
                ", entryDelay=" + entryDelay +
                ", entryEffect='" + entryEffect + '\'' +
                ", exitDelay=" + exitDelay +
                ", exitEffect='" + exitEffect + '\'' +
                ", type=" + type +
                ", cornerType=" + cornerType +
                ", cornerRadius=" + cornerRadius +
                ", color=" + color +
                ", paddingTop=" + paddingTop +
                ", paddingBottom=" + paddingBottom +
                ", paddingLeft=" + paddingLeft +
                ", paddingRight=" + paddingRight +
                ", timeout=" + timeout +
                ", hasCloseButton=" + hasCloseButton +
                ", closeButtonAppearTime=" + closeButtonAppearTime +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly, since Parcel values carry no
        // names; a new field goes in at the same position in both.
        dest.writeDouble(this.sizeHorizontal);
        dest.writeDouble(this.sizeVertical);
        dest.writeDouble(this.ratio);
        dest.writeInt(this.position);
        dest.writeDouble(this.entryDelay);
        dest.writeString(this.entryEffect);
        dest.writeDouble(this.exitDelay);
        dest.writeString(this.exitEffect);
        // Type is stored by ordinal, with -1 for null, so reordering the DisplayType constants
        // changes what stored ordinals mean.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeInt(this.cornerType);
        dest.writeInt(this.cornerRadius);
        dest.writeString(this.category);
        dest.writeInt(this.color);
        dest.writeInt(this.paddingTop);
        dest.writeInt(this.paddingBottom);
        dest.writeInt(this.paddingLeft);
        dest.writeInt(this.paddingRight);
        dest.writeLong(this.timeout);
        // The flag travels as one byte: 1 for true, 0 for false.
        dest.writeByte(this.hasCloseButton ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.closeButtonAppearTime);
        dest.writeFloat(this.closeButtonSize);
    }

    /**
     * Reads fields in the order writeToParcel wrote them; any mismatch shifts every later value.
     */
    public DisplayOptions(Parcel in) {
        this.sizeHorizontal = in.readDouble();
        this.sizeVertical = in.readDouble();
        this.ratio = in.readDouble();
        this.position = in.readInt();
        this.entryDelay = in.readDouble();
        this.entryEffect = in.readString();
        this.exitDelay = in.readDouble();
        this.exitEffect = in.readString();
        int tmpType = in.readInt();
        // -1 restores a null type; any other value indexes DisplayType.values().
        this.type = tmpType == -1 ? null : DisplayType.values()[tmpType];
        this.cornerType = in.readInt();
        this.cornerRadius = in.readInt();
        this.category = in.readString();
        this.color = in.readInt();
        this.paddingTop = in.readInt();
        this.paddingBottom = in.readInt();
        this.paddingLeft = in.readInt();
        this.paddingRight = in.readInt();
        this.timeout = in.readLong();
        this.hasCloseButton = in.readByte() != 0;
        this.closeButtonAppearTime = in.readDouble();
        this.closeButtonSize = in.readFloat();
    }

    /**
     * Lets Android rebuild DisplayOptions from a Parcel through the Parcel constructor.
     */
    public static final Creator<DisplayOptions> CREATOR = new Creator<DisplayOptions>() {
        @Override
        public DisplayOptions createFromParcel(Parcel source) {
            return new DisplayOptions(source);
        }

        @Override
        public DisplayOptions[] newArray(int size) {
            return new DisplayOptions[size];
        }
    };

    /**
     * Ordinals of these constants are written to Parcels, and the JSON constructor matches their
     * names against the type field.
     */
    public enum DisplayType {
        BANNER,
        EMBEDDED,
        FULLSCREEN,
        POPUP
    }
}
