/*
 * Plain public pair of a code and a display name, with no methods.
 */
package com.dordezo.model;

/**
 * 整租选项Model
 */
public final class EntireRentOption {
	
    public String optionCode;   // Code
    public String optionName;   // 选项名称
}
