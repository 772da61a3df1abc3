/*
 * Declares one parameterless callback; the implementer handles that recommendation type.
 */
package com.allavio.android.app.listenner;

public interface MainTypeListener {
    /**
     * 处理推荐位类型是shareappviewscreen
     */
	public void mainTypeSharedAppViewScreen();
}
