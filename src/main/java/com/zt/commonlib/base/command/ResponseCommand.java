/*
 * Wraps an action for binding code behind an optional canExecute check. The BindingFunction
 * constructors serve only execute(), and the ThrowingFunction constructors serve only execute(T).
 * Calling the other overload returns null.
 */
package com.zt.commonlib.base.command;

import td.ThrowingFunction;

public class ResponseCommand<T, R> {
    private BindingFunction<R> execute;
    private ThrowingFunction<T, R> function;
    private BindingFunction<Boolean> canExecute;

    public ResponseCommand(BindingFunction<R> execute) {
        this.execute = execute;
    }

    public ResponseCommand(BindingFunction<R> execute, BindingFunction<Boolean> canExecute) {
        this.execute = execute;
        this.canExecute = canExecute;
    }
    public ResponseCommand(ThrowingFunction<T, R> function) {
        this.function = function;
    }

    public ResponseCommand(ThrowingFunction<T, R> function, BindingFunction<Boolean> canExecute) {
        this.function = function;
        this.canExecute = canExecute;
    }

    private boolean canExecute() {
        // A missing guard allows execution; a guard that is present is re-evaluated on every call.
        return canExecute == null || canExecute.call();
    }

    public R execute() {
        if (execute != null && canExecute()) {
            return execute.call();
        }
        return null;
    }

    public R execute(T parameter) throws Exception {
        // The result is null both when execution is blocked and when the function itself returns
        // null, so callers cannot tell the two apart. Exceptions from apply propagate to the
        // caller.
        if (function != null && canExecute()) {
            return function.apply(parameter);
        }
        return null;
    }
}
