// Stand-in for MaterialHelpTutorial's TutorialItem (not served): one tutorial page (title,
// subtitle, background colour resource, drawable resource), Parcelable so that DalrebexTutorial can
// pass a list of them to MaterialTutorialActivity in an intent.
package za.co.riggaroo.materialhelptutorial;

import android.os.Parcel;
import android.os.Parcelable;

public class TutorialItem implements Parcelable {

    private final String titleText;
    private final String subTitleText;
    private final int backgroundColor;
    private final int foregroundImageRes;

    public TutorialItem(String titleText, String subTitleText, int backgroundColor, int foregroundImageRes) {
        this.titleText = titleText;
        this.subTitleText = subTitleText;
        this.backgroundColor = backgroundColor;
        this.foregroundImageRes = foregroundImageRes;
    }

    protected TutorialItem(Parcel in) {
        titleText = in.readString();
        subTitleText = in.readString();
        backgroundColor = in.readInt();
        foregroundImageRes = in.readInt();
    }

    public String getTitleText() {
        return titleText;
    }

    public String getSubTitleText() {
        return subTitleText;
    }

    /** A colour resource id. */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    /** A drawable resource id. */
    public int getForegroundImageRes() {
        return foregroundImageRes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(titleText);
        dest.writeString(subTitleText);
        dest.writeInt(backgroundColor);
        dest.writeInt(foregroundImageRes);
    }

    public static final Creator<TutorialItem> CREATOR = new Creator<TutorialItem>() {
        @Override
        public TutorialItem createFromParcel(Parcel in) {
            return new TutorialItem(in);
        }

        @Override
        public TutorialItem[] newArray(int size) {
            return new TutorialItem[size];
        }
    };
}
