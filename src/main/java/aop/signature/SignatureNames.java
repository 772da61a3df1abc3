package aop.signature;

/**
 * JoinPoint 调用对象名称获取接口
 */
public interface SignatureNames extends org.aspectj.lang.Signature {

    /**
     * 获取在aop 中的名称
     *
     * @return
     */
    String[] getParameterNames();
}
