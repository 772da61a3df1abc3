/*
 * Size-bounded least-recently-used cache kept in an access-ordered LinkedHashMap, whose iteration
 * head is always the least recently used key. Each put adds the item's size to a running total and
 * then trims from the head until the total fits maxSize. Each removal is reported through
 * onItemEvicted. Subclasses override getSize to weigh items and onItemEvicted to react to
 * removals.
 */
package app.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizeLruCache<T,Y> {
    /**
     * The true flag selects access order, so get and put move a key to the end; in insertion
     * order, trimming would drop the oldest insert instead.
     */
    private final Map<T,Entry<Y>> entries=new LinkedHashMap<T, Entry<Y>>(100, 0.75f, true);
    private long maxSize;
    private long currentSize;

    public SizeLruCache(long size){
        maxSize=size;
    }

    private void trimToMaxSize(){
        trimToSize(maxSize);
    }

    public void  clear(){
        trimToSize(0);
    }

    @Nullable
    public synchronized Y get(@NonNull T key){
        Entry<Y> entry = entries.get(key);
        return entry !=null?entry.value:null;
    }
    public synchronized long getMaxSize(){
        return maxSize;
    }

    @Nullable
    public synchronized Y put(@NonNull T key, @Nullable  Y item){
        final   int itemSize=getSize(item);
        // An item as large as the whole budget is rejected and reported as evicted straight away;
        // with the default size of 1 and maxSize 1, nothing can be stored.
        if(itemSize>=maxSize){
            onItemEvicted(key,item);
            return null;
        }
        if(item!=null){
            currentSize+=itemSize;
        }
        @Nullable Entry<Y> old = entries.put(key, item == null ? null : new Entry<>(item, itemSize));
        if(old!=null){
            currentSize-=old.size;
            //不会通知相同对象的移除
            if(!old.value.equals(item)){
                onItemEvicted(key,old.value);
            }
        }
        trimToMaxSize();
        return  old!=null?old.value:null;
    }

    /**
     *  根据 key 删除相关的键值对
     */
    @Nullable
    public  synchronized  Y remove(@NonNull  T key){
        Entry<Y> entry = entries.remove(key);
        if(entry==null){
            return  null;
        }
        currentSize-=entry.size;
        return entry.value;
    }

    /**
     *    手动给定存储容量剪枝
     */
    protected synchronized  void trimToSize(long size){
        // Example with maxSize 3 and unit sizes: after putting a, b and c, reading a and then
        // putting d brings the total to 4, so b, now at the head, is removed and the total returns
        // to 3.
        while (currentSize>size){
            Iterator<Map.Entry<T, Entry<Y>>> iterator = entries.entrySet().iterator();
            Map.Entry<T, Entry<Y>> next = iterator.next();
            Entry<Y> entry = next.getValue();
            currentSize-=entry.size;
            T key = next.getKey();
            iterator.remove();
            onItemEvicted(key,entry.value);
        }
    }
    //默认大小为1 项，无论其实际size如何
    protected   int getSize(@Nullable Y item){
        return 1;
    }

    static final class Entry<Y>{
        final  Y value;//实际要存储的单元对象
        final int size;//用于计算当前cache的数量所占的容量
        Entry(Y value,int size){
            this.value = value;
            this.size = size;
        }
    }
    protected  void onItemEvicted(@NonNull T key, @Nullable Y item){

    }
}
