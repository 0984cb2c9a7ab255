// Stand-in for CityPickerView's ToastUtils (liji.library.dev:citypickerview, not served).
package com.lljjcoder.style.citylist.Toast;

import android.content.Context;

public class ToastUtils {
    public static void showShortToast(Context context, String msg) {
        android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
    }
}
