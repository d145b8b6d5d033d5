/*
 * Runs use cases through one shared handler, which hands each use case its request values and its
 * callback and then starts it.
 */
package com.zebra.app.shopping.basic.archmvp;

/**
 * 执行用例。用例的网络请求本身是异步的，回调在主线程到达
 */
public class UseCaseHandler {
    private static UseCaseHandler instance;

    /**
     * Synchronized, so that two threads calling here for the first time still create only one
     * instance.
     */
    public static synchronized UseCaseHandler getInstance() {
        if (instance == null) {
            instance = new UseCaseHandler();
        }
        return instance;
    }

    public <T extends UseCase.RequestValues, R extends UseCase.ResponseValue> void execute(
            UseCase<T, R> useCase, T values, UseCase.UseCaseCallback<R> callback) {
        useCase.setRequestValues(values);
        useCase.setUseCaseCallback(callback);
        useCase.run();
    }
}
