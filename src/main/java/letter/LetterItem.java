package letter;

/**
 * 按首字母分组的列表项
 */
public interface LetterItem {
    /** 首字母（如 "A"、"#"） */
    String getLetter();
}
