/*
 * Adapts startLocationClient to the AroundClosure form that PermissionAspect proceeds through: run
 * ignores its arguments and uses the helper and join point kept in state.
 */
package com.solravio.jtg.bgt.helper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartLocationClosure extends AroundClosure {

    public StartLocationClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        LocationServiceHelper.startLocationClient(
                (LocationServiceHelper) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
