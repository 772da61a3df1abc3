/*
 * Throws IllegalArgumentException on every call, formatting the message with args through
 * String.format.
 */
package app.task;

/**
 * 先决条件类，用于抛出参数不合法的异常
 */

public class Preconditions {
    public static void illegalArgument(String message, Object... args){
        throw new IllegalArgumentException(String.format(message,args));
    }
}
