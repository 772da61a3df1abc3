/*
 * Opens a chat through the "xnToChat" route, passing the chat id with "&title=" and the title
 * appended.
 */
package app.util;

import android.content.Context;

import com.allavio.android.app.base.manager.ManagerRoute;

public class ChatRouter {
    public static void openChat(Context context,String chatId,String title,String params ){
        ManagerRoute.jump(context,"xnToChat",chatId+"&title="+title,params);
    }
}
