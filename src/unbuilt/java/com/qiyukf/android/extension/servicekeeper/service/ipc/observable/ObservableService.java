/*
 * Carries Parcelable values between processes to a set of local Observer subscribers. send wraps a
 * value in an IpcPack and dispatches it through the IPC server under the observable service id and
 * this service's key; receive hands each pack's data to every subscriber. If no client or server
 * is available, or the remote dispatch throws, the pack is delivered locally through receive
 * instead, and send returns false.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.observable;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qiyukf.android.extension.log.Logger;
import com.qiyukf.android.extension.servicekeeper.constant.UniqueServiceId;
import com.qiyukf.android.extension.servicekeeper.service.ipc.base.ServiceBase;
import com.qiyukf.android.extension.servicekeeper.service.ipc.client.IpcClient;
import com.qiyukf.android.extension.servicekeeper.service.ipc.exception.IpcException;
import com.qiyukf.android.extension.servicekeeper.service.ipc.observable.subscriber.Observer;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.IpcPack;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.IpcServer;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ObservableService<Emit extends Parcelable,
        Subscriber extends Observer<Emit>> extends ServiceBase<ServiceInfo<Emit>> implements ObservableReceiver {
    private static final String TAG = "d";
    /**
     * 订阅者集合
     */
    protected final Set<Subscriber> subscribers = Collections.synchronizedSet(new CopyOnWriteArraySet<Subscriber>());

    @Override
    public final void receive(@NonNull IpcPack<Emit> ipcPack) {
        for (final Subscriber subscriber : subscribers) {
            subscriber.onNext(ipcPack.getData());
        }
    }

    /**
     * Returns false when the subscriber is already present.
     */
    public final boolean subscribe(@NonNull Subscriber subscriber) {
        return subscribers.add(subscriber);
    }

    public ObservableService(@NonNull ServiceInfo<Emit> serviceInfo) {
        super(serviceInfo);
    }

    /**
     * Returns true only when the server's dispatch call returned without throwing; an IpcException
     * is logged and yields false. Null data is allowed into the pack.
     */
    public final boolean send(@Nullable Emit data) {
        try {
            IpcPack<Emit> ipcPack = new IpcPack<>(data);
            return dispatch(ipcPack);
        } catch (IpcException e) {
            Logger.error("[IPCObservableService]sendOrDispatch error: ", e);
        }
        return false;
    }

    private boolean dispatch(@NonNull IpcPack<Emit> ipcPack) throws IpcException {
        // clientBinder is read once into a local, so the null check and the use see the same
        // reference.
        IpcClient cIpcClient = clientBinder;
        if (cIpcClient != null) {
            IpcServer ipcServer = cIpcClient.getIpcServer();
            if (ipcServer != null) {
                // A pack rejected by checkPack is dropped outright, without the local fallback the
                // other failure paths use.
                if (!checkPack(ipcPack)) {
                    Logger.debug("[" + TAG + "]send fail. ipcPack: " + ipcPack);
                    return false;
                }
                try {
                    ipcServer.dispatch(UniqueServiceId.IPC_OBSERVABLE_SERVICE_UNIQUE_ID.name(), info.getKey(), ipcPack);
                } catch (Exception e) {
                    Logger.error("[" + TAG + "]send fail[dispatch]. ipcPack: " + ipcPack, e);
                    // After a remote failure, local subscribers still get the pack, but the caller
                    // sees false.
                    receive(ipcPack);
                    return false;
                }
                return true;
            }
        }
        Logger.debug("[" + TAG + "]send fail[dispatch]. ipcClientBinder or IPCServer is null(IPC Server not connected).");
        receive(ipcPack);
        return false;
    }
}
