package com.renletro.device;

import api.SystemService;

final class SystemServiceImpl implements SystemService {
}
