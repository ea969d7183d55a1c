// Stand-in for Google Play Games Services' AnnotatedData, the result of the leaderboards client's
// loads: not served by any registry here. It carries the loaded value only (null when none).
package com.google.android.gms.games;

import androidx.annotation.Nullable;

public class AnnotatedData<T> {
    private final T mData;

    AnnotatedData(@Nullable T data) {
        mData = data;
    }

    @Nullable
    public T get() {
        return mData;
    }
}
