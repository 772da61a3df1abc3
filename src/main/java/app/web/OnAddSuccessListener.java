/*
 * Single no-argument callback fired when an add succeeds.
 */
package app.web;

public interface OnAddSuccessListener {
    void addSucess();
}
