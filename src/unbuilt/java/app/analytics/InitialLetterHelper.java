package app.analytics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InitialLetterHelper {

    private boolean isLetters(String str) {
        String regex = "[a-zA-Z]+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }


    public String getInitial(String user_name) {
        String _default = "#";
        for (int i = 0; i < user_name.length(); i++) {
            char nameChar = user_name.charAt(i);
            String[] pinyin = a8.b_2.b(nameChar);
            if (null != pinyin) {
                _default = pinyin[0].charAt(0) + "";
            } else {
                if (!isLetters(user_name)) {
                    return _default;
                }
                _default = nameChar + "";
            }
        }
        return _default;
    }

}
