/*
 * Collects RxJava Disposables so they can be disposed together. add and delete test the volatile
 * disposed flag before and inside a lock on this, and the list is created lazily. dispose detaches
 * the list under the lock and disposes its entries outside it. Once disposed, the container stays
 * disposed, and any later add disposes its argument at once.
 */
package disposables;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.internal.functions.ObjectHelper;

public final class CompositeDisposable implements Disposable, DisposableContainer {

   /** 这个IDISPOSALE 列表*/
   List<Disposable> disposables;
   /** 是否已释放 */
   volatile boolean disposed;

   /**
    * Disposes only an item that this container actually removed, and returns false for unknown
    * items or after disposal.
    */
   @Override
   public boolean deleteAndDispose(Disposable disposable) {
      if (delete(disposable)) {
         disposable.dispose();
         return true;
      }
      return false;
   }

   @Override
   public boolean add(Disposable d) {
      ObjectHelper.requireNonNull(d, "d is null");
      if (!disposed) {
         synchronized (this) {
            if (!disposed) {
               List<Disposable> ds = disposables;
               /**
                * 如果列表为空，则初始化创建一个有序列表
                *
                *
                */
               if (ds == null) {
                  ds = new LinkedList<>();
                  this.disposables = ds;
               }
               ds.add(d);
               return true;
            }
         }
      }
      // This is reached only after disposal, so the rejected item is disposed immediately.
      d.dispose();
      return false;
   }

   @Override
   public boolean delete(Disposable disposable) {
      ObjectHelper.requireNonNull(disposable, "Disposable item is null");
      // This early exit is unlocked, so the flag is re-read under the lock because dispose may run
      // in between.
      if (disposed) {
         return false;
      }

      //Disposable是否存在在该组合式聚合中，则移除
      synchronized (this) {
         if (disposed) {
            return false;
         }
         List<Disposable> set = disposables;
         if (set == null || !set.remove(disposable)) {
            return false;
         }
      }

      return true;
   }

   void disposeAll(List<Disposable> set) {
      if (set == null) {
         return;
      }
      List<Throwable> errors = null;

      for (Disposable o : set) {
         try {
            // Every entry is disposed even if earlier ones throw, but fatal errors from
            // throwIfFatal escape immediately.
            o.dispose();
         } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            if (errors == null) {
               errors = new ArrayList<>();
            }
            errors.add(ex);
         }
      }

      if (errors != null) {
         // A single failure is rethrown alone, wrapped if it is checked, while several are
         // combined into a CompositeException.
         if (errors.size() == 1) {
            throw ExceptionHelper.wrapOrThrow(errors.get(0));
         }
         throw new CompositeException(errors);
      }
   }


   @Override
   public void dispose() {
      if (disposed) {
         return;
      }
      List<Disposable> set;
      synchronized (this) {
         if (disposed) {
            return;
         }
         // Setting the flag and detaching the list under the lock lets only one caller dispose the
         // entries.
         disposed = true;
         set = disposables;
         disposables = null;
      }

      disposeAll(set);
   }

   @Override
   public boolean isDisposed() {
      return disposed;
   }
}
