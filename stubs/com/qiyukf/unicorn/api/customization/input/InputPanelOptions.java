// Stand-in for the Qiyu input-panel settings (not served).
package com.qiyukf.unicorn.api.customization.input;

public class InputPanelOptions {
}
