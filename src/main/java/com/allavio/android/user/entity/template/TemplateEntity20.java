/*
 * Binds BasicTemplateEntity's type parameter to TemplateHeaderEntity20 and adds nothing else.
 */
package com.allavio.android.user.entity.template;

import com.allavio.android.user.entity.basic.BasicTemplateEntity;

public class TemplateEntity20 extends BasicTemplateEntity<TemplateHeaderEntity20>{
}
