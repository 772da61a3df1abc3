/*
 * Immutable event holding three strings, set once in the constructor and read through getters,
 * with no checks for null or empty values.
 */
package event;

/**
 * 子菜单点击：所属分组、参数名、参数值
 */
public class MenuClickEvent {

    private final String group;
    private final String key;
    private final String param;

    public MenuClickEvent(String group, String key, String param) {
        this.group = group;
        this.key = key;
        this.param = param;
    }

    public String getGroup() {
        return group;
    }

    public String getKey() {
        return key;
    }

    public String getParam() {
        return param;
    }
}
