/*
 * Client side of a binder IPC link. connect binds an Android service; on connection the client
 * attaches its identity and a wrapper around its own receiver binder to the remote IpcServer. The
 * server then pushes packs into receiverBinder, which routes them by unique id to ReceiveHandler
 * instances found in the registered ServiceKeepers. connected is set when the service binds, but
 * ready is set only after the server's attach callback completes, which is when live
 * ConnectionListeners get onConnected. A disconnect with a wrapper present detaches and rebinds,
 * while destroy detaches, unbinds and drops every keeper.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qiyukf.android.extension.util.CollectionUtils;
import com.qiyukf.android.extension.util.ObjectUtils;
import com.qiyukf.android.extension.log.Logger;
import com.qiyukf.android.extension.servicekeeper.service.ipc.base.KeeperHandler;
import com.qiyukf.android.extension.servicekeeper.service.ipc.base.ServiceKeeper;
import com.qiyukf.android.extension.servicekeeper.service.ipc.base.handler.ReceiveHandler;
import com.qiyukf.android.extension.servicekeeper.service.ipc.listener.ConnectionListener;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.BinderWrapper;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.IpcCallbacks;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.IpcIdentity;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.IpcPack;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.IpcServer;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.ReceiverBinder;
import com.qiyukf.android.extension.servicekeeper.service.ipc.server.IPCCommunicationAndroidService;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

public class IpcClientBinder implements IpcClient {

    private static final String TAG = "b";
    /**
     * 服务是否已连接
     */
    private boolean connected;

    /**
     * 服务连接并准备就绪状态
     */
    private boolean ready;

    @NonNull
    private IpcIdentity identity;
    private Context context;

    @Nullable
    private BinderWrapper binderWrapper;
    /**
     * Keepers are held in insertion order, and duplicate adds are ignored. The receiver asks every
     * keeper, so a single uniqueId can reach several handlers.
     */
    private Set<ServiceKeeper> serviceKeepers = new LinkedHashSet<>();
    /**
     * IPCServer端Binder服务
     */
    @Nullable
    private IpcServer ipcServer;

    /**
     * Created lazily by addListener, so it stays null until the first listener. Weak references
     * let listeners be collected without removal, and cleared references are skipped when
     * notifying.
     */
    @Nullable
    private Set<WeakReference<ConnectionListener>> listeners;

    private final IBinder receiverBinder = new ReceiverBinder.Stub() {

        @Override
        public void onReceive(String uniqueId, IpcPack p) throws RemoteException {
            Logger.info("[IPCClientBinder]clientBinder, onReceive, type: " + uniqueId + ", p: " + p + ", pid: " + Process.myPid());

            if (CollectionUtils.isEmpty(serviceKeepers)) {
                return;
            }
            // Every keeper is asked, not just the first match; isHandled only decides whether to
            // log a warning when no keeper had a ReceiveHandler for this id.
            boolean isHandled = false;
            for (ServiceKeeper serviceKeeper : serviceKeepers) {
                KeeperHandler keeperHandler = serviceKeeper.findKeeper(uniqueId);
                // A null result or a handler of another type is passed over, since instanceof is
                // false for both.
                if (keeperHandler instanceof ReceiveHandler) {
                    isHandled = true;
                    ((ReceiveHandler) keeperHandler).onReceive(p);
                }
            }
            if (!isHandled) {
                Logger.warn("[IPCClientBinder]binder.onReceive, the service uniqueId[" + uniqueId + "] not found !, bindServiceKeepers.size: " + serviceKeepers.size());
            }
        }
    };

    /**
     * IPCServer端连接Service，获取IPCServerBinder
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // ready is cleared first because a fresh connection counts as ready only once the
            // attach callback below sets it again.
            ready = false;
            connected = true;
            ipcServer = IpcServer.Stub.asInterface(service);
            Logger.info("[IPCClientBinder]serviceConnection.onServiceConnected, ipcServer: " + ipcServer);
            // attach must send the wrapper to the server; bind creates it before binding, and
            // without it this callback throws instead of attaching.
            if (binderWrapper == null) {
                throw new IllegalArgumentException("[" + TAG + "]serviceConnection.onServiceConnected, binderWrapper is null !");
            }
            notifyConnected();
            try {
                if (ipcServer != null) {
                    // The server receives the identity and wrapper; onComplete marks the link
                    // ready and calls onConnected on each listener that is still reachable.
                    ipcServer.attach(identity, binderWrapper, new IpcCallbacks.Callback() {
                        @Override
                        public void onComplete() throws RemoteException {
                            ready = true;
                            if (!CollectionUtils.isEmpty(listeners)) {
                                for (WeakReference<ConnectionListener> listenerWeakReference : listeners) {
                                    if (listenerWeakReference != null) {
                                        final ConnectionListener connectionListener = listenerWeakReference.get();
                                        if (connectionListener != null) {
                                            connectionListener.onConnected();
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            } catch (RemoteException e) {
                // A RemoteException from attach is only logged, leaving connected true and ready
                // false.
                Logger.error("[" + TAG + "]serviceConnection.onServiceConnected error: ", e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.info("[IPCClientBinder]serviceConnection, onServiceDisconnected, name: " + name);
            ready = false;
            connected = false;
            // With no wrapper there is nothing to detach, and the early return also skips
            // reconnect.
            if (binderWrapper == null) {
                Logger.warn("[" + TAG + "]serviceConnection.onServiceDisconnected, binderWrapper is null !");
                return;
            }
            // detach errors are caught so that reconnect still runs; detach nulls ipcServer and
            // binderWrapper, and reconnect's bind then builds a new wrapper.
            try {
                detach();
            } catch (Throwable throwable) {
                Logger.error("[" + TAG + "]serviceConnection.onServiceDisconnected detach error: ", throwable);
            }
            reconnect();
        }
    };

    public IpcClientBinder(@NonNull Context context, @NonNull IpcIdentity identity) {
        this.context = context;
        this.identity = identity;
    }

    @Override
    public final void connect() {
        bind();
    }

    /**
     * Each bind, including a reconnect, creates a new wrapper around the same receiverBinder
     * before binding, so it exists by the time onServiceConnected checks it.
     */
    private void bind() {
        binderWrapper = new BinderWrapper(identity, receiverBinder);
        IPCCommunicationAndroidService.bind(context, serviceConnection);
    }

    private void detach() throws RemoteException {
        // Returns without doing anything when never attached or already detached, so a second
        // destroy or a destroy after a disconnect skips the remote call.
        if (ipcServer == null || binderWrapper == null) {
            return;
        }
        Logger.info("[IPCClientBinder]detach...");
        connected = false;
        try {
            ipcServer.detach(identity, binderWrapper, new IpcCallbacks.Callback() {
                @Override
                public void onComplete() throws RemoteException {
                    ready = true;
                    if (!CollectionUtils.isEmpty(listeners)) {
                        for (WeakReference<ConnectionListener> listenerWeakReference : listeners) {
                            if (listenerWeakReference != null) {
                                listenerWeakReference.get();
                            }
                        }
                    }
                }
            });
        } catch (Throwable throwable) {
            Logger.error("[IPCClientBinder]detach, ipcServer.detach error: ", throwable);
        } finally {
            // Cleared in finally so that even a failed remote detach leaves the client unattached;
            // afterwards getIpcServer returns null, which ObservableService.dispatch treats as not
            // connected.
            ipcServer = null;
            binderWrapper = null;
        }
    }

    @Override
    public final void destroy() {
        // Detach runs before unbind, while ipcServer still refers to the bound remote. An
        // exception from unbind skips the remaining steps, but keepers are still cleared.
        try {
            detach();
            IPCCommunicationAndroidService.unbind(context, serviceConnection);
            connected = false;
            notifyDisconnected();
        } catch (Throwable throwable) {
            Logger.error("[IIPCClientBinder]destroy, detach error, e: ", throwable);
        }
        serviceKeepers.clear();
    }

    @Override
    public final void addServiceKeeper(ServiceKeeper serviceKeeper) {
        // Adding a keeper that is already registered has no effect, because the set rejects equal
        // elements.
        serviceKeepers.add(serviceKeeper);
    }

    @Override
    public final void removeServiceKeeper(ServiceKeeper serviceKeeper) {
        serviceKeepers.remove(serviceKeeper);
    }

    protected final void notifyConnected() {
        if (!CollectionUtils.isEmpty(listeners)) {
            for (WeakReference<ConnectionListener> listenerWeakReference : listeners) {
                if (listenerWeakReference != null) {
                    listenerWeakReference.get();
                }
            }
        }
    }

    private void notifyDisconnected() {
        if (Logger.isDebugEnabled()) {
            Logger.info("[IPCClientBinder]onServiceDisconnected...");
        }
        if (!CollectionUtils.isEmpty(listeners)) {
            for (WeakReference<ConnectionListener> listenerWeakReference : listeners) {
                if (listenerWeakReference != null) {
                    listenerWeakReference.get();
                }
            }
        }
    }

    /**
     * IPC Server服务意外断开，进行重连
     */
    protected final void reconnect() {
        Logger.debug("[IPCClientBinder]onServiceDisconnectedException, reconnect()...");

        // Listeners are notified first, then bind creates a new wrapper and binds the same
        // serviceConnection again.
        notifyDisconnected();

        bind();
    }

    @Override
    @Nullable
    public final IpcServer getIpcServer() {
        // Null before the first connection and after detach, so callers must check it.
        return ipcServer;
    }

    @Override
    @NonNull
    public final IpcIdentity getIdentity() {
        return identity;
    }

    public final void addListener(ConnectionListener connectionListener) {
        if (listeners == null) {
            listeners = new LinkedHashSet<>();
        }
        // Each stored referent is compared with the argument via ObjectUtils.equals, so the same
        // listener added twice is stored once.
        for (WeakReference<ConnectionListener> connectedListenerWeakReference : listeners) {
            if (ObjectUtils.equals(connectedListenerWeakReference.get(), connectionListener)) {
                return;
            }
        }
        listeners.add(new WeakReference<>(connectionListener));
    }

}
