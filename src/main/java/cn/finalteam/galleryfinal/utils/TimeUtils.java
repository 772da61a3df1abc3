/*
 * Formats a count of seconds as mm:ss below one hour and as hh:mm:ss from one hour on, padding
 * each field to two digits.
 */
package cn.finalteam.galleryfinal.utils;

public class TimeUtils {
    public static String getDuration(int duration){
        // Under a minute the minutes field is fixed at 00: 7 gives "00:07" and 42 gives "00:42".
        if(duration < 10){
            return "00:0"+duration;
        }else if( duration < 60){
            return "00:"+duration;
        }else if(duration < 3600){
            // Splits the value into minutes and remaining seconds: 605 gives min 10 and se 5, so
            // "10:05".
            int min = duration/60;
            int se = duration - min*60;
            if(min<10){
                if(se<10){
                    return "0"+min+":0"+se;
                }else{
                    return "0"+min+":"+se;
                }
            }else{
                if(se<10){
                    return min+":0"+se;
                }else{
                    return min+":"+se;
                }
            }
        }else{
            // 3725 gives hour 1, last 125, min 2 and se 5, so "01:02:05"; hours of 100 or more
            // print all their digits.
            int hour = duration/3600;
            int last = duration - hour*3600;//剩余
            int min = last/60;
            int se = last - min*60;
            if(hour<10){
                if(min<10){
                    if(se<10){
                        return "0"+hour+":0"+min+":0"+se;
                    }else{
                        return "0"+hour+":0"+min+":"+se;
                    }
                }else{
                    if(se<10){
                        return "0"+hour+":"+min+":0"+se;
                    }else{
                        return "0"+hour+":"+min+":"+se;
                    }
                }
            }else{
                if(min<10){
                    if(se<10){
                        return hour+":0"+min+":0"+se;
                    }else{
                        return hour+":0"+min+":"+se;
                    }
                }else{
                    if(se<10){
                        return hour+":"+min+":0"+se;
                    }else{
                        return hour+":"+min+":"+se;
                    }
                }
            }

        }
    }

}
