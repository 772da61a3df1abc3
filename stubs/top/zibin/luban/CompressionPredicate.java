// Stand-in for Luban's filter: which sources get compressed (library not served).
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
