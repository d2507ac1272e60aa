package com.caltabex.designerapp.ui.blocks.forms
