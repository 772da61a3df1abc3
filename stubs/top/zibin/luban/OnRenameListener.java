// Stand-in for Luban's output-name hook (library not served).
package top.zibin.luban;

public interface OnRenameListener {
    String rename(String filePath);
}
