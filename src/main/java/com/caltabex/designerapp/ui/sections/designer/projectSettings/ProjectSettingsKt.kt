package com.caltabex.designerapp.ui.sections.designer.projectSettings
