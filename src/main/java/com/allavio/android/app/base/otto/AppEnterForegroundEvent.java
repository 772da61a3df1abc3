/*
 * An event that carries no data, so posting an instance is itself the whole message.
 */
package com.allavio.android.app.base.otto;

public class AppEnterForegroundEvent {
}
