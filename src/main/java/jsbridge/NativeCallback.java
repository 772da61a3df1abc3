package jsbridge;

public interface NativeCallback {


    void onLocalCall(String json);

    void onCloseAndCall(String json);

    void setMenuHidden(boolean hide);
}
