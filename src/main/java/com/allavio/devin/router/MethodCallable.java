/*
 * Declares no methods, so implementing it adds only the type and no behaviour.
 */
package com.allavio.devin.router;

public interface MethodCallable{
}
