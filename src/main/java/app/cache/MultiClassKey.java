/*
 * Composite key made of two required classes and an optional third, compared by value so it can
 * index maps. The set method lets one instance be refilled and reused. Because equals and hashCode
 * read these mutable fields, a key must not be changed while a map holds it.
 */
package app.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Util;

public class MultiClassKey {
    private Class<?> firstClass;
    private Class<?> secondClass;
    private Class<?> thirdClass;

    public MultiClassKey(){

    }
    public void set(@NonNull Class<?> first,@NonNull Class<?> second,@Nullable Class<?> third){
        this.firstClass=first;
        this.secondClass=second;
        this.thirdClass=third;
    }

    @Override
    public boolean equals(Object o) {
        if(this==o){
            return  true;
        }
        if(o==null||MultiClassKey.class!=o.getClass()){
            return  false;
        }
        MultiClassKey that =(MultiClassKey)o;
        // The first and second classes are compared directly, so both must have been set to
        // non-null values. The third goes through a check that tolerates null.
        if(!firstClass.equals(that.firstClass)){
            return false;
        }
        if(!secondClass.equals(that.secondClass)){
            return false;
        }
        if(!Util.bothNullOrEqual(thirdClass,that.thirdClass)){
          return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result=firstClass.hashCode();
        result=31*result+secondClass.hashCode();
        // A null third class adds 0, which matches equals, where two null third classes count as
        // equal.
        result=31*result+(thirdClass!=null?thirdClass.hashCode():0);
        return result;
    }

    @Override
    public String toString() {
        return "MultiClassKey{" +
                "first=" + firstClass +
                ", second=" + secondClass +
                '}';
    }
    public MultiClassKey(@NonNull Class<?> first,@NonNull Class<?> second,@Nullable Class<?> third){
        set(first,second,third);
    }
}
