// Stand-in for the Baidu face SDK's usage statistics, com.baidu.idl.face.platform.stat.Ast (not
// served). Nothing is reported.
package com.baidu.idl.face.platform.stat;

public class Ast {
    private static final Ast INSTANCE = new Ast();

    private Ast() {
    }

    public static Ast getInstance() {
        return INSTANCE;
    }

    public void faceHit(String type) {
    }
}
