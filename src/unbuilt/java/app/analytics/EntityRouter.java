package app.analytics;

import android.content.Context;

import com.allavio.android.app.base.entity.EntityAdvInfo;

public class EntityRouter {

    public static void openAdv(Context context, String url) {
        new EntityAdvInfo(url).Go(context);
    }
}
