/*
 * Base for a request-response step: setters store the parameters and the callback, and run passes
 * the parameters to executeUseCase. A subclass can then report through the callback it gets from
 * getUseCaseCallback.
 */
package com.zebra.app.shopping.basic.archmvp;

import com.zebra.app.http.ParamBuilder;

/**
 * 用例：由 UseCaseHandler 设置请求参数与回调后执行，结果经回调交回
 *
 * @param <Q> 请求参数
 * @param <P> 应答
 */
public abstract class UseCase<Q extends UseCase.RequestValues, P extends UseCase.ResponseValue> {
    private Q requestValues;
    private UseCaseCallback<P> useCaseCallback;

    public void setRequestValues(Q requestValues) {
        this.requestValues = requestValues;
    }

    public UseCaseCallback<P> getUseCaseCallback() {
        return useCaseCallback;
    }

    public void setUseCaseCallback(UseCaseCallback<P> useCaseCallback) {
        this.useCaseCallback = useCaseCallback;
    }

    /**
     * Package-private, so only this package can start a run. It passes whatever setRequestValues
     * stored last, or null if it was never called.
     */
    void run() {
        executeUseCase(requestValues);
    }

    protected abstract void executeUseCase(Q requestValues);

    /**
     * 请求参数，即接口的表单参数
     */
    public static class RequestValues extends ParamBuilder {
    }

    public interface ResponseValue {
    }

    public interface UseCaseCallback<R> {
        void onSuccess(R response);

        void onError();
    }
}
