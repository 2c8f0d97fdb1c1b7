package com.rentetor.rentetor.domain.model
