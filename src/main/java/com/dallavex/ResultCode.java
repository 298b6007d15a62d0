package com.dallavex;

/**
 * Results of the registration scheme's steps.
 */
public enum ResultCode {
    GetXSuccess, GetXError, GetXError2, GetXError_BCDError, GetXError_ReadFileError,
    GetEncSuccess, GetDncSuccess, GetDncError,
    GetCmdASuccess, GetCmdA_GetEnc_Error, GetCmdA_XX_X_memcmp_Error,
    GetCmdC_Success, GetCmdC_GetDnc_Error, GetCmdC_GetEnc_Error, GetCmdC_J_X_memcmp_Error,
    GetCmdC_J_m_glbTestX_memcmp_Error,
    GetDataSuccess, GetDataBufferSuccess, GetDataBuffer_Validation_Error,
    RegisterSuccess, RegisterPNOEmpty, Register_GetEnc_Error
}
