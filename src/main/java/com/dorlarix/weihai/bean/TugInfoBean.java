package com.dorlarix.weihai.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.Data;

/**
 * A tug company and how many of its tugs are asked for. The arrival application hands a list of
 * these to the tug picker as a Serializable extra and reads the answer as Parcelables.
 */
@Data
public class TugInfoBean implements Parcelable, Serializable {
    private String companyName;
    private int tugCount;
    private boolean check;

    public TugInfoBean() {
    }

    protected TugInfoBean(Parcel in) {
        companyName = in.readString();
        tugCount = in.readInt();
        check = in.readByte() != 0;
    }

    public static final Creator<TugInfoBean> CREATOR = new Creator<TugInfoBean>() {
        @Override
        public TugInfoBean createFromParcel(Parcel in) {
            return new TugInfoBean(in);
        }

        @Override
        public TugInfoBean[] newArray(int size) {
            return new TugInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(companyName);
        dest.writeInt(tugCount);
        dest.writeByte((byte) (check ? 1 : 0));
    }
}
