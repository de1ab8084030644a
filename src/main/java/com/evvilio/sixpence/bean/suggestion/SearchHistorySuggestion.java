/*
 * A search-bar suggestion that holds its query text and a history flag, and can be written to and
 * rebuilt from a Parcel. writeToParcel writes the text and then the flag as an int, and the
 * private Parcel constructor, reached through CREATOR, reads them back in that same order, so the
 * two must change together.
 */
package com.evvilio.sixpence.bean.suggestion;

import android.os.Parcel;
import android.os.Parcelable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

/**
 * One suggestion of the search bar: a query text, flagged when it comes from the search history.
 */
public class SearchHistorySuggestion implements SearchSuggestion {

    private final String body;
    /**
     * False unless setIsHistory sets it; it goes into the parcel as 1 or 0.
     */
    private boolean isHistory;

    public SearchHistorySuggestion(String body) {
        this.body = body;
    }

    private SearchHistorySuggestion(Parcel source) {
        this.body = source.readString();
        this.isHistory = source.readInt() != 0;
    }

    @Override
    public String getBody() {
        return body;
    }

    public void setIsHistory(boolean isHistory) {
        this.isHistory = isHistory;
    }

    public boolean getIsHistory() {
        return isHistory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(body);
        dest.writeInt(isHistory ? 1 : 0);
    }

    public static final Parcelable.Creator<SearchHistorySuggestion> CREATOR = new Parcelable.Creator<SearchHistorySuggestion>() {
        @Override
        public SearchHistorySuggestion createFromParcel(Parcel source) {
            return new SearchHistorySuggestion(source);
        }

        @Override
        public SearchHistorySuggestion[] newArray(int size) {
            return new SearchHistorySuggestion[size];
        }
    };
}
