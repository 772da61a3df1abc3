package app.list;

import androidx.annotation.NonNull;

import java.util.List;

public interface ListChangeListener<T> {

    /**
     * @param previousList 前一个列表
     * @param currentList  当前列表
     */
    void onCurrentListChanged(@NonNull List<T> previousList, @NonNull List<T> currentList);
}
