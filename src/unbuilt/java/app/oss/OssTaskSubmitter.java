/*
 * Runs transfer requests asynchronously on a shared background pool. sendAsync first settles the
 * request's CRC64 setting. It then builds a RequestContext from the client and submits a j_2 task
 * that carries the request, callback, context and client. The resulting Future is wrapped with the
 * context in the returned OSSAsyncTask.
 */
package app.oss;

import com.alibaba.sdk.android.oss.internal.InternalRequestOperation;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.internal.j_2;
import com.alibaba.sdk.android.oss.model.OSSRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

import callback.CompletedCallback;
import execution.RequestContext;
import transfer.TransferRequest;
import transfer.TransferResult;

public class OssTaskSubmitter {

    private static ExecutorService threadPool;
    private InternalRequestOperation client;

    static {
        // A static pool of five named threads is shared by all instances; a sixth concurrent
        // request waits in the queue.
        threadPool = Executors.newFixedThreadPool(5, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "oss-android-extensionapi-thread");
            }
        });
    }

    public OssTaskSubmitter(InternalRequestOperation client) {
        this.client = client;
    }

    private void applyCrc64Config(OSSRequest request) {
        OSSRequest.CRC64Config requestConfig = request.a();

        // An explicit YES or NO on the request is kept; only NULL falls back to a setting taken
        // from the client.
        if (requestConfig != OSSRequest.CRC64Config.NULL) {
            request.setCRC64(request.a());
        } else {
            OSSRequest.CRC64Config ossClientConfig = client.k().l() ? OSSRequest.CRC64Config.YES : OSSRequest.CRC64Config.NO;
            request.setCRC64(ossClientConfig);
        }
    }

    public OSSAsyncTask<TransferResult> sendAsync(TransferRequest request, CompletedCallback<TransferRequest, TransferResult> completedCallback) {
        applyCrc64Config(request);

        RequestContext context =
                new RequestContext<>(client.l(), request, client.j());

        Future<TransferResult> task;

        task = threadPool.submit(new j_2(request, completedCallback, context, client));

        return OSSAsyncTask.wrapRequestTask(task, context);
    }
}
